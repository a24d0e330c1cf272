/*
 * Lets the user type into three input fields and, on each button press, appends three new editable
 * fields holding those texts to a layout, then empties the inputs. onCreate looks up the views and
 * attaches the click listener. Each of the three helpers builds one field and clears its own
 * input.
 */
package com.zenraria.ranchi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TestActivity extends AppCompatActivity {


    private Button mButton;
    private EditText mEditText;
    private EditText mEditText1;
    private EditText mEditText2;
    /**
     * Added fields go here. linearLayout is looked up with the same ID, so both fields refer to
     * the same view.
     */
    private LinearLayout mLayout;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mLayout = findViewById(R.id.linearLayout);

        linearLayout=findViewById(R.id.linearLayout);

        mEditText = findViewById(R.id.editText);
        mEditText1 = findViewById(R.id.editText1);
        mEditText2 = findViewById(R.id.editText2);

        mButton = findViewById(R.id.button);
        mButton.setOnClickListener(onClick());
        TextView mTextView = new TextView(this);
        mTextView.setText("New text");
    }

    /**
     * Each press appends one field per input, in the order first, second, third, after any fields
     * added by earlier presses.
     */
    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input text is read before the helper runs, so clearing the field inside the
                // helper does not lose it. An empty input still adds an empty field.
                mLayout.addView(createNewTextView(mEditText.getText().toString()));

                mLayout.addView(createNewTextView1(mEditText1.getText().toString()));

                mLayout.addView(createNewTextView2(mEditText2.getText().toString()));

            }
        };
    }

    private TextView createNewTextView(String text) {
        // Width wraps the text and height matches the parent.
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        lparams.addRule(RelativeLayout.ABOVE,R.id.linearLayout);

        final EditText textView = new EditText(this);
        textView.setLayoutParams(lparams);
        textView.setText(text);
        // Clearing the source field readies it for the next press. createNewTextView1 and
        // createNewTextView2 do the same for the other two inputs.
        mEditText.setText("");

        return textView;
    }
    private TextView createNewTextView1(String text) {
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        lparams.addRule(RelativeLayout.ABOVE,R.id.linearLayout);

        final EditText textView = new EditText(this);
        textView.setLayoutParams(lparams);
        textView.setText(text);
        mEditText1.setText("");

        return textView;
    }
    private TextView createNewTextView2(String text) {
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        lparams.addRule(RelativeLayout.ABOVE,R.id.linearLayout);

        final EditText textView = new EditText(this);
        textView.setLayoutParams(lparams);
        textView.setText(text);
        mEditText2.setText("");

        return textView;
    }
}
