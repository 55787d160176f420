/*
 * Holds two pieces of state that registerForSignIn sets: the launcher that signIn needs and the
 * signInCallback that results go to. A tap on either the inner view or the frame calls signIn,
 * which builds a fresh sign-in intent each time. The result returns through the launcher's
 * ResultCallbackAdapter, and handleSignInResult feeds an ActivityResult from elsewhere down the
 * same path.
 */
package com.meltetia.sponge.ui.controls.google_sign_in;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.sponge.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import signin.ui.ResultCallbackAdapter;

/**
 * "Continue with Google" button. registerForSignIn must be called while the owner is being created;
 * a tap then starts the Google sign-in screen, and its result reaches signInCallback as a
 * SignInResult (success with the account, or failure with the error), through
 * ResultCallbackAdapter kind 0.
 */
public final class GoogleSignInButton extends FrameLayout {
    public Function1 signInCallback;
    public ActivityResultLauncher launcher;

    public GoogleSignInButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.control_google_sign_in_button, this, false);
        addView(view);
        // Both the inflated child and the frame get the listener, so whichever one receives the
        // tap starts sign-in.
        view.setOnClickListener(v -> signIn());
        setOnClickListener(v -> signIn());
    }

    /**
     * Registers the sign-in screen's result on registry for the owner's lifetime. callback receives
     * each result. The key names the owner: the start and Google log-in screens share one activity
     * registry, and a repeated key would stay bound to the first (stopped) owner's lifecycle.
     */
    public final void registerForSignIn(ActivityResultRegistry registry, LifecycleOwner owner, Function1 callback) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.signInCallback = callback;
        // The key also holds the view id, so two buttons in one owner get separate registrations
        // only when their ids differ. Registering with a LifecycleOwner throws once that owner has
        // reached STARTED.
        this.launcher = registry.register("google_sign_in_" + owner.getClass().getName() + "_" + getId(), owner, new ActivityResultContracts.StartActivityForResult(), new ResultCallbackAdapter(this, 0));
    }

    /**
     * Starts the Google sign-in screen, asking for the e-mail address. Does nothing before
     * registerForSignIn.
     */
    public final void signIn() {
        ActivityResultLauncher resultLauncher = this.launcher;
        if (resultLauncher == null) {
            return;
        }
        // DEFAULT_SIGN_IN with requestEmail asks for the basic profile plus the e-mail address.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        resultLauncher.launch(GoogleSignIn.getClient(getContext(), options).getSignInIntent());
    }

    public final void handleSignInResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // A new adapter over this button handles the result the same way as a result returned by
        // the launcher.
        new ResultCallbackAdapter(this, 0).onActivityResult(result);
    }
}
