/*
 * Popup grid of preset date ranges plus a custom-range entry; it turns a tap into start and end
 * date strings and a short tag for a DateRangeListener. Grid taps pass through the item click
 * listener installed in bindAdapterListener. Ids 0 to 11 fill the entity from DateUtils2 at once,
 * while id -1 opens a DateRangePopup whose result is turned into a month/day tag. That picker is
 * shown against the anchor saved by showAsDropDown, so the custom entry relies on the popup having
 * been shown that way first. updateSelection mirrors a chosen entity back into the adapter and the
 * custom label.
 */
package com.dornemex.jdy.star.view.dialog.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.adapter2.JFilterDateAdapter;
import com.dornemex.jdy.star.model.common.JFilterDateEntity;
import com.dornemex.jdy.star.utils.DateUtils2;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期过滤选择对话框
 */
public class DateFilterPopup extends RecyclerSelectPopup<JFilterDateEntity, JFilterDateAdapter> {

    private DateRangeListener rangeListener;
    /**
     * customLabel is assigned in initRecyclerView, which runs inside the superclass constructor.
     * An initializer on this field would run after that and overwrite the value.
     */
    private TextView customLabel;
    private View anchorView;
    /**
     * One shared entity with id -1 stands for the custom range. It is created in the constructor
     * body, after the superclass constructor has already bound the listeners; those listeners only
     * read it on click.
     */
    private JFilterDateEntity customEntity;

    /**
     * Created lazily on the first custom pick and reused afterwards.
     */
    private DateRangePopup datePicker;
    private DateRangeValidator validator;

    public DateFilterPopup(Context context, List<JFilterDateEntity> items) {
        super(context, items);
        customEntity = new JFilterDateEntity(-1, "自定义");
    }

    @Override
    protected void initRecyclerView() {
        customLabel = (TextView) contentView.findViewById(R.id.custom_tv);

        // Four columns of preset ranges. This override replaces the superclass list setup, so no
        // divider decoration is added.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

        // custom
        customLabel.setOnClickListener(v -> {
            // The custom label bypasses the adapter but goes through the same item click listener
            // with id -1. That opens the date picker, and then this popup closes.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(-1, customEntity);
            }
            dismiss();
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        anchorView = anchor;
    }

    @Override
    protected void bindAdapterListener() {
        super.bindAdapterListener();

        // Replaces any item click listener with the range logic, so a later public
        // setItemClickListener call would override it. Each case writes start, end and tag into
        // the tapped entity and reports them. With no rangeListener, or an id outside -1 to 11,
        // nothing is changed. Ids 0 and 4 give the same single-day range under different tags.
        setItemClickListener((pos, date) -> {
            switch (date.getId()) {
                case -1:
                    showDatePicker(date);
                    break;
                case 0:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getCurrentDate());
                        date.setEndDate(DateUtils2.getCurrentDate());
                        date.setDateTag("本日");

                        rangeListener.onRangeSelected(date, "本日", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 1:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfWeek());
                        date.setEndDate(DateUtils2.getLastDayOfWeek());
                        date.setDateTag("本周");

                        rangeListener.onRangeSelected(date, "本周", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 2:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfMonth());
                        date.setEndDate(DateUtils2.getLastDayOfMonth());
                        date.setDateTag("本月");

                        rangeListener.onRangeSelected(date, "本月", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 3:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfYear());
                        date.setEndDate(DateUtils2.getLastDayOfYear());
                        date.setDateTag("今年");

                        rangeListener.onRangeSelected(date, "今年", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 4:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getCurrentDate());
                        date.setEndDate(DateUtils2.getCurrentDate());
                        date.setDateTag("今日");

                        rangeListener.onRangeSelected(date, "今日", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 5:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getDateDaysAgo(7));
                        date.setEndDate(DateUtils2.getCurrentDate());
                        date.setDateTag("近7天");

                        rangeListener.onRangeSelected(date, "近7天", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 6:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getDateDaysAgo(30));
                        date.setEndDate(DateUtils2.getCurrentDate());
                        date.setDateTag("近30天");

                        rangeListener.onRangeSelected(date, "近30天", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 7:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfQuarter());
                        date.setEndDate(DateUtils2.getLastDayOfQuarter());
                        date.setDateTag("本季");

                        rangeListener.onRangeSelected(date, "本季", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 8:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getYesterday());
                        date.setEndDate(DateUtils2.getYesterday());
                        date.setDateTag("昨日");

                        rangeListener.onRangeSelected(date, "昨日", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 9:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfLastWeek());
                        date.setEndDate(DateUtils2.getLastDayOfLastWeek());
                        date.setDateTag("上周");

                        rangeListener.onRangeSelected(date, "上周", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 10:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfLastMonth());
                        date.setEndDate(DateUtils2.getLastDayOfLastMonth());
                        date.setDateTag("上月");

                        rangeListener.onRangeSelected(date, "上月", date.getStartDate(), date.getEndDate());
                    }
                    break;
                case 11:
                    if (rangeListener != null) {
                        date.setStartDate(DateUtils2.getFirstDayOfLastYear());
                        date.setEndDate(DateUtils2.getLastDayOfLastYear());
                        date.setDateTag("去年");

                        rangeListener.onRangeSelected(date, "去年", date.getStartDate(), date.getEndDate());
                    }
                    break;
            }
        });
    }

    private void showDatePicker(JFilterDateEntity date) {
        if (datePicker == null) {
            // The listener is attached only here, so it keeps the entity passed on the first call.
            // Later calls reuse the same picker and the same listener.
            datePicker = new DateRangePopup(context, 0, DateUtils2.getCurrentDate());
            datePicker.setListener(new DateRangePopup.RangeListener() {
                @Override
                public boolean isValidRange(Date start, Date end) {
                    // The range check is left to validator; when no validator is set, the method
                    // returns false.
                    if (validator != null) {
                        return validator.validate(start, end);
                    }
                    return false;
                }

                @Override
                public void onRangeChanged(String startDate, String endDate) {
                    String originalStartDate = startDate;
                    String originalEndDate = endDate;

                    // The entity keeps the strings exactly as the picker delivered them. The dash
                    // form is what gets parsed here and what rangeListener receives as start and
                    // end.
                    startDate = startDate.replaceAll("/", "-");
                    endDate = endDate.replaceAll("/", "-");

                    date.setStartDate(originalStartDate);
                    date.setEndDate(originalEndDate);

                    String dateTag = "";
                    Calendar cal = Calendar.getInstance();
                    try {
                        cal.setTime(DateUtils2.dateFormat.parse(startDate));
                        // Calendar.MONTH counts from zero, hence the +1. A start at month index 2,
                        // day 5 and an end at month index 2, day 12 give the tag 3/5~3/12.
                        dateTag = (cal.get(Calendar.MONTH) + 1) + "/" + (cal.get(Calendar.DAY_OF_MONTH));

                        dateTag += "~";

                        cal.setTime(DateUtils2.dateFormat.parse(endDate));
                        dateTag += (cal.get(Calendar.MONTH) + 1) + "/" + (cal.get(Calendar.DAY_OF_MONTH));
                    } catch (ParseException e) {
                        // If parsing fails, the tag keeps what was built so far: it stays empty
                        // when the start fails, or holds the start part and ~ when only the end
                        // fails. The listener is still called either way.
                        e.printStackTrace();
                    }

                    date.setDateTag(dateTag);

                    if (rangeListener != null) {
                        rangeListener.onRangeSelected(date, dateTag, startDate, endDate);
                    }
                }
            });
        }

        // Shown at the bottom centre of the window that holds the anchor saved in showAsDropDown.
        datePicker.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public JFilterDateAdapter createAdapter(List<JFilterDateEntity> items) {
        return new JFilterDateAdapter(items);
    }

    /**
     * Marks the entity in the adapter and redraws the grid. For id -1 the custom label is selected
     * and shows the entity's start and end; otherwise it is reset to the plain text.
     */
    public void updateSelection(JFilterDateEntity date) {
        adapter.setSelectedDate(date);
        adapter.notifyDataSetChanged();

        if (date.getId() == -1) {
            customLabel.setSelected(true);
            customLabel.setText("自定义时间段（" + date.getStartDate() + "~" + date.getEndDate() + "）");
        } else {
            customLabel.setSelected(false);
            customLabel.setText("自定义时间段");
        }
    }

    public void setRangeListener(DateRangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_time;
    }

    public interface DateRangeListener {
        void onRangeSelected(JFilterDateEntity date, String dateTag, String startDate, String endDate);
    }

    public interface DateRangeValidator {
        boolean validate(Date start, Date end);
    }
}
