package app.executor;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity as the screens' base class knows it. */
public abstract class CompatActivity extends AppCompatActivity {
}
