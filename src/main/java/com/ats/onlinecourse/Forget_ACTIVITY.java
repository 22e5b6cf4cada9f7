/*
 * Sets up the activity_forgetpass screen: it keeps the emailField view in a public field and gives
 * the send button an IndexedClickListener with index 5 and this activity.
 */
package com.ats.onlinecourse;

import clicks.IndexedClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import base.BaseActivity;

public class Forget_ACTIVITY extends BaseActivity {

    public EditText emailField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);

        emailField = findViewById(R.id.emailField);

        Button sendButton = findViewById(R.id.sendButton);

        sendButton.setOnClickListener(new IndexedClickListener(5, this));
    }

}
