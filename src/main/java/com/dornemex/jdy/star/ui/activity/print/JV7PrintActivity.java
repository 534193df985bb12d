/*
 * Receives print parameters through the intent extra that start() sets, asks PrintViewModel for
 * print data, and sends that data to a Bluetooth printer. onCreate checks the parameters,
 * subscribes to the view model's print info and starts loading behind a loading dialog; onResume
 * looks up the printer by the address in the parameters. When the data arrives, printData decodes
 * it from hex, connects, prints the chosen number of copies and closes the activity on every path.
 */
package com.dornemex.jdy.star.ui.activity.print;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.dialog.LoadingDialogManager;
import com.dornemex.jdy.star.model.JV7PrintParams;
import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.utils.ToastUtilsKt;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.dornemex.jdy.star.utils.bluetooth.BluetoothPrinter;
import com.dornemex.jdy.star.utils.bluetooth.BluetoothUtils;
import com.dornemex.jdy.star.viewmodel.PrintViewModel;

/**
 * 功能描述: V7打印机打印入口
 */
public class JV7PrintActivity extends FragmentActivity {
    /**
     * 打印参数
     */
    private JV7PrintParams printParams;
    /**
     * 打印机设备
     */
    private BluetoothDevice printerDevice;
    private PrintViewModel viewModel;

    private void loadPrintData() {
        // Repeats the check from onCreate; on null the activity closes before any dialog is shown.
        if (printParams == null) {
            ToastUtilsKt.showToast(this,"获取的打印参数为空");
            finish();
            return;
        }
        LoadingDialogManager.getInstance().showById(this,R.string.printing);
        viewModel.loadPrintInfo(this, printParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            printParams = (JV7PrintParams) getIntent().getSerializableExtra("KEY_DATA");
        }

        // A bill id rejected by isBlankOrNullLiteral counts as missing parameters, so the activity
        // closes without creating the view model or starting a load.
        if (printParams == null || StringUtils.isBlankOrNullLiteral(printParams.getBillId())) {
            ToastUtilsKt.showToast(this,"获取的打印参数为空");
            finish();
            return;
        }

        viewModel = ViewModelProviders.of(this).get(PrintViewModel.class);
        viewModel.getPrintInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // printData can call finish() itself; the dialog is dismissed afterwards either
                // way.
                printData(s);
                LoadingDialogManager.getInstance().dismiss();
            }
        });
        loadPrintData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (printParams != null) {
            // Looked up again on every resume; printData reads this field, and a null result makes
            // it show a toast and close instead of printing.
            printerDevice = BluetoothUtils.findDeviceByAddress(printParams.getPrintAddress());
        }
    }

    /**
     * 打印数据
     *
     */
    private void printData(String data) {
        if (TextUtils.isEmpty(data)) {
            ToastUtilsKt.showToast(this,"打印数据为空");
            finish();
            return;
        }
        if (printerDevice != null) {
            //连接打印机
            BluetoothPrinter.getInstance().connect(printerDevice, new BluetoothPrinter.ConnectionCallback() {
                @Override
                public void onConnected() { //连接成功
                    final byte[] printData = BluetoothUtils.hexToBytes(data);
                    // The copy count comes from the parameters when isSupported() is true,
                    // otherwise from the stored print-times setting; for example getPrintNum() of
                    // 2 sends the same byte array twice, and a count of 0 sends nothing.
                    if (UserSessionStore.isSupported()){
                        for(int i=0; i<printParams.getPrintNum(); i++){
                            BluetoothPrinter.getInstance().print(printData);
                        }
                    }else{
                        for(int i=0;i<UserSessionStore.getPrintTimes();i++){
                            BluetoothPrinter.getInstance().print(printData);
                        }
                    }
                    //连接成功进行保存该打印机
                    BluetoothUtils.saveDefaultPrinter(printerDevice.getAddress(), printerDevice.getName());
                }

                @Override
                public void onConnecting() {

                }

                @Override
                public void onError() { //连接失败，清除保存的打印机
                    ToastUtilsKt.showToast(JV7PrintActivity.this, R.string.connect_fail);
                    // An empty address and name are written to clear the saved default printer.
                    BluetoothUtils.saveDefaultPrinter("", "");
                }
            });
            //打印请求发送成功的弹窗提示
            ToastUtilsKt.showToast(this, getString(R.string.print_request_success));
            finish();
        } else {
            ToastUtilsKt.showToast(this,"请开启蓝牙并选择好打印机！");
            finish();
        }
    }

    /**
     * 开始打印
     *
     * @param context Context
     * @param params  JV7PrintParams
     */
    public static void start(Context context, JV7PrintParams params) {
        Intent intent = new Intent(context, JV7PrintActivity.class);
        intent.putExtra("KEY_DATA", params);
        context.startActivity(intent);
    }
}
