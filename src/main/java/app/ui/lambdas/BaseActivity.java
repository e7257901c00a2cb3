package app.ui.lambdas;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import e.o_2;

import app.compose.lambda.f_2;

/**
 * Base activity that sets its Compose content from {@link #Content}.
 */
public abstract class BaseActivity extends ComponentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, before any content is set on this activity.
        super.onCreate(savedInstanceState);

        o_2.a(this);

        // Content comes from this activity; subclasses supply it through the abstract Content.
        ComposableContentLambda content = new ComposableContentLambda(this, 1);
        f_2.a(this, ComposableLambdaKt.composableLambdaInstance(-1927730924, true, content));
    }

    /**
     * Abstract method for subclasses to implement their Compose content.
     */
    public abstract void Content(Composer composer, int changed);
}
