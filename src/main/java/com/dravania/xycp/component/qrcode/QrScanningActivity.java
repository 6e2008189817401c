/*
 * Hosts zxing's embedded camera scanner and hands every activity callback on to a CaptureManager.
 * The manager is built in onCreate around the layout's DecoratedBarcodeView, configured from the
 * starting intent and told to decode once. The lifecycle, permission and key callbacks then keep
 * the camera and decoder in step with the screen. When a code is read, the overridden returnResult
 * builds the reply and closes the screen.
 */
package com.dravania.xycp.component.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.dravania.xycp.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The app's QR capture screen, started through zxing's IntentIntegrator.setCaptureActivity. A
 * scanned code is returned with RESULT_OK in zxing's own result extras (read by
 * IntentIntegrator.parseActivityResult) and also as the extra "qrcodedata".
 */
public class QrScanningActivity extends Activity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanning);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.qr_scanning_barcode_view);
        // Subclassed only to add the extra to the result; the rest of CaptureManager's behaviour
        // is kept.
        capture = new CaptureManager(this, barcodeView) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                // resultIntent fills zxing's standard result extras from the scan; the null stands
                // for the path of a saved barcode image, and no image is saved here.
                Intent intent = resultIntent(rawResult, null);
                intent.putExtra("qrcodedata", rawResult.getText());
                setResult(RESULT_OK, intent);
                closeAndFinish();
            }
        };
        // Must run before decode: it reads the scan options from the intent IntentIntegrator
        // built, and it restores the state saved in onSaveInstanceState after a recreation.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Asks for a single decode; the first code read ends in returnResult above.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager resumes the camera preview here and pauses it in onPause, so camera use
        // follows the screen being visible.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager keep its own state across a recreation; initializeFromIntent reads it
        // back in onCreate.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The manager asks for the camera permission itself, so the answer goes straight back to
        // it.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the barcode view consumes stop here; the rest go to the default Activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
