/*
 * Bottom dialog that lists share channels in a grid and routes the chosen one to a ShareInfo
 * target. onCreate builds the views, the shared item list, its adapter and the ShareHelper.
 * showFor calls show first, so on the first display onCreate has run before the list is refilled
 * from the hide flags. applyExclusions must set those flags before showFor for them to count. A
 * tap runs the item's own listener, or, when a target is set, onItemSelected, which sets the
 * target's position, tells the listener and passes the target to ShareHelper.
 */
package com.dornemex.jdy.star.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of share channels: WeChat, QQ and SMS items, each unless hidden.
 */
public class ShareDialog extends BottomDialog {

    /**
     * One grid entry: icon and label resource ids, plus an optional listener that replaces the
     * default channel handling.
     */
    public static class ShareItem {
        public int iconRes;
        public int labelRes;

        public View.OnClickListener clickListener;
    }

    protected GridView gridView;
    protected View closeView;
    /**
     * Created in onCreate and handed to the adapter, so showFor's clear and adds appear after
     * notifyDataSetChanged.
     */
    protected List<ShareItem> items = null;
    /**
     * Created in onCreate; onItemSelected passes the target to its share method.
     */
    protected ShareHelper tracker = null;

    protected ShareItemAdapter adapter;

    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * Set by showFor; while it is null, a tapped item without its own listener does nothing.
     */
    private ShareInfo target = null;

    protected class ShareItemAdapter extends BaseAdapter {

        /**
         * The same list object as the dialog's items, not a copy.
         */
        private List<ShareItem> items = null;

        public ShareItemAdapter(List<ShareItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycled rows reuse the holder kept in the view tag, so the view lookups run once per
         * inflated row and only the icon and label are rebound for each position.
         */
        @Override
        public View getView(int i, View rowView, ViewGroup viewGroup) {
            ItemViewHolder itemViewHolder;
            if (rowView == null) {
                LayoutInflater factory  = LayoutInflater.from(context);
                rowView = factory.inflate(R.layout.share_center_list_item, null);
                itemViewHolder = new ItemViewHolder(rowView);
                rowView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) rowView.getTag();
            }

            itemViewHolder.icon.setImageResource(items.get(i).iconRes);
            itemViewHolder.label.setText(items.get(i).labelRes);
            return rowView;
        }
    }

    private class ItemViewHolder{

        private ImageView icon;
        private TextView label;

        public ItemViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon_share_item);
            label = (TextView) view.findViewById(R.id.label_share_item);
        }
    }
    private boolean hideQq = false;

    public void setHideQq(boolean hideQq) {
        this.hideQq = hideQq;
    }

    private boolean hideWechat = false;

    public void setHideWechat(boolean hideWechat) {
        this.hideWechat = hideWechat;
    }

    public void setHideMsg(boolean hideMsg) {
    }

    private boolean hideSms = false;

    public void setHideSms(boolean hideSms) {
        this.hideSms = hideSms;
    }

    public void setHideWeibo(boolean hideWeibo) {
    }

    public void setHideMoments(boolean hideMoments) {
    }

    public void setHideBuluo(boolean hideBuluo) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.share_center_view);

        tracker = new ShareHelper(context);

        TextView titleView = (TextView) this.findViewById(R.id.title_share);
        gridView = (GridView) this.findViewById(R.id.grid_share);
        closeView = this.findViewById(R.id.btn_share_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        items = new ArrayList<ShareItem>();

        adapter = new ShareItemAdapter(items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, before either the item's own listener or the
                // channel handling runs.
                dismiss();
                ShareItem item = items.get(position);
                // An item with its own listener never reaches onItemSelected, even when a target
                // is set.
                if (item.clickListener != null) {
                    item.clickListener.onClick(view);
                    return;
                }

                if (target == null) {
                    return;
                }

                onItemSelected(item);
            }

        });
    }

    /**
     * Each channel is hidden unless its name appears in the string, tested as a substring. A null
     * string leaves the current flags. Only the QQ, WeChat and SMS flags affect the list showFor
     * builds.
     */
    public void applyExclusions(String exclusionString) {
        // 关闭私信
        this.setHideMsg(true);

        // Example: "wechat,qq" shows WeChat and QQ and hides SMS; "wechatqq" gives the same
        // result, since only containment is tested.
        if (exclusionString != null) {
            this.setHideQq(!exclusionString.contains("qq"));
            this.setHideWechat(!exclusionString.contains("wechat"));
            this.setHideSms(!exclusionString.contains("sms"));
            this.setHideWeibo(!exclusionString.contains("weibo"));
            this.setHideMoments(!exclusionString.contains("moments"));
            this.setHideBuluo(!exclusionString.contains("buluo"));
        }
    }

    /**
     * Receives one of "wechat", "weibo", "moments", "qq", "sms" or "msg".
     */
    public interface OnShareSelectListener {
        public void onChannelSelected(String channel);
    }

    private OnShareSelectListener listener;

    public void setListener(OnShareSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the target's share channel (position) from the label and tells the listener the channel name. The kps
     * label sets channel 5 without a listener call, and unknown labels keep the current channel. The
     * target must be non-null, and tracker exists only after onCreate.
     */
    private void onItemSelected(ShareItem item) {
        if (item == null) {
            return;
        }
        switch (item.labelRes) {
            case R.string.lable_share_kps:
                target.position = 5;
                break;
            case R.string.lable_share_wechat:
                target.position = 2;
                if(null != listener){
                    listener.onChannelSelected("wechat");
                }
                break;
            case R.string.lable_share_weibo:
                target.position = 3;
                if(null != listener){
                    listener.onChannelSelected("weibo");
                }
                break;
            case R.string.lable_share_moments:
                target.position = 7;
                if(null != listener){
                    listener.onChannelSelected("moments");
                }
                break;
            case R.string.lable_share_qq:
                target.position = 1;
                if(null != listener){
                    listener.onChannelSelected("qq");
                }
                break;
            case R.string.lable_share_sms:
                target.position = 4;
                if(null != listener){
                    listener.onChannelSelected("sms");
                }
                break;
            case R.string.lable_share_message:
                target.position = 6;
                if(null != listener){
                    listener.onChannelSelected("msg");
                }
                break;

            default:
                break;
        }
        // Runs for every label, including kps and unknown ones, so the target is shared even when
        // its position was left as it was.
        tracker.share(target);
    }

    /**
     * Example: with QQ and SMS hidden the list holds only WeChat, so onItemSelected runs for it at
     * once and the dialog closes without a user choice. With all three hidden the list is empty,
     * and the dialog stays open with an empty grid.
     */
    public void showFor(ShareInfo shareInfo) {
        this.show();
        target = shareInfo;

        ShareItem wechatItem = null, qqItem = null;
        // Rebuilt on every call: WeChat, QQ, then SMS.
        items.clear();

        if (!hideWechat) {
            wechatItem = new ShareItem();
            wechatItem.iconRes = R.drawable.ic_wechat;
            wechatItem.labelRes = R.string.lable_share_wechat;
            items.add(wechatItem);
        }

        if (!hideQq) {
            qqItem = new ShareItem();
            qqItem.iconRes = R.drawable.ic_share_qq;
            qqItem.labelRes = R.string.lable_share_qq;
            items.add(qqItem);
        }

        if (!hideSms) {
            ShareItem smsItem = new ShareItem();
            smsItem.iconRes = R.mipmap.ic_share_default_thumb;
            smsItem.labelRes = R.string.lable_share_sms;
            items.add(smsItem);
        }
        // 只有一个渠道时直接分享
        if (items.size() == 1) {
            // With a single item every branch selects that same item; wechatItem and qqItem are
            // non-null only when they were added above.
            if (wechatItem != null) {
                onItemSelected(wechatItem);
            } else if (qqItem != null) {
                onItemSelected(qqItem);
            } else {
                onItemSelected(items.get(0));
            }
            dismiss();
        } else
            adapter.notifyDataSetChanged();
    }
}
