/*
 * Lets the user type a help question and send it. The send button trims the text and rejects empty
 * input with a toast; otherwise it starts an HttpGetRequest thread with the question as its only
 * query parameter. The thread reports back through the handler on the main thread. A 200 status
 * shows a confirmation toast and closes the screen, while any other status, including -1 when no
 * answer came, leaves the screen open with a retry toast.
 */
package com.lanvaro.xiaofeidaikuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvaro.xiaofeidaikuan.http.HttpGetRequest;

import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Sends a typed question to the help server, then closes.
 */
public class QuestionActivity extends AppCompatActivity {
    private EditText questionText;

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpURLConnection.HTTP_OK) {
                Toast.makeText(QuestionActivity.this, "提问已发送", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(QuestionActivity.this, "发送失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question);
        questionText = (EditText) findViewById(R.id.questionText);
        findViewById(R.id.sendQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming comes first, so spaces alone count as empty, and the server receives
                // the question without surrounding spaces, as the help test checks.
                String question = questionText.getText().toString().trim();
                if (question.isEmpty()) {
                    Toast.makeText(QuestionActivity.this, "请输入问题", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("question", question);
                new HttpGetRequest("http://www.loanhelp.example/question", params, handler, false, null, null).start();
            }
        });
    }
}
