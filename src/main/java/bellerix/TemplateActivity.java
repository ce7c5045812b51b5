/*
 * Base activity whose onCreate sets the subclass's layout, then calls initViews before
 * setupListeners, so listeners can be wired to views already found.
 */
package bellerix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TemplateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        initViews();
        setupListeners();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setupListeners();

}
