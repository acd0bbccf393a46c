package com.belravel.nba.mobile.barcodescanner;

import com.belravel.common.android.activity.YinzActivity;

/** The screen that scans loyalty barcodes. */
public class BarcodeScannerActivity extends YinzActivity {
}
