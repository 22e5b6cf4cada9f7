/*
 * Shows the sign-up form, keeps its email, password and name inputs in public fields, and attaches
 * IndexedClickListener instances with indices 4 and 7, each given this activity, to the submit
 * button and the login link.
 */
package com.ats.onlinecourse;


import clicks.IndexedClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import base.BaseActivity;

public class SingUp extends BaseActivity {
    /**
     * Public, so code holding this activity can reach the inputs; the confirm-password field stays
     * a local in onCreate.
     */
    public TextInputEditText emailInput, passwordInput, nameInput;
    public Button submitButton;
    public TextView loginLink;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singup);


        //edit text
        emailInput = (TextInputEditText) findViewById(R.id.email);
        passwordInput = (TextInputEditText) findViewById(R.id.password);
        nameInput = (TextInputEditText) findViewById(R.id.name);
        TextInputEditText confirmPasswordInput = (TextInputEditText) findViewById(R.id.confirmPassword);

        // button
        submitButton = (Button) findViewById(R.id.submitButton);
        loginLink = (TextView) findViewById(R.id.loginLink);

        submitButton.setOnClickListener(new IndexedClickListener(4,this));
        loginLink.setOnClickListener(new IndexedClickListener(7,this));

    }
}
