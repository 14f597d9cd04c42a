/*
 * Base screen holding the shared title bar views, which subclasses look up with findViewById and
 * wire during their own setup.
 */
package com.smart.catfacecamera.ui;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseActivity extends AppCompatActivity {
    TextView titleText;
    ImageView leftButton;
    ImageButton rightButton;
}
