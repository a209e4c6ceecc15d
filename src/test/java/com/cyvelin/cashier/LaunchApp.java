package com.cyvelin.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

import stubs.backend.BackendStandIn;

/**
 * The README's start command: starts the app the way Android does (the manifest's application,
 * then its launcher activity) under Robolectric, and writes a PNG of the screen to the path in
 * the system property start.png. Not a test: surefire does not pick this class up.
 * Before the app starts, it starts the backend stand-in (stubs/backend) and points the app at it
 * through the system property cashier.api.url.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The trial length in days comes from cashier.stub.trial.days, or 14 if that property is
        // unset.
        backend = new BackendStandIn(0, Duration.ofDays(Long.getLong("cashier.stub.trial.days", 14)));
        System.setProperty("cashier.api.url", backend.url());
        System.out.println("Backend stand-in: " + backend.url() + " (cashier.api.url)");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        // This is null when the manifest has no launcher activity; the method then ends without
        // writing a PNG.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            System.out.println("The manifest declares no launcher activity yet: nothing to launch.");
            return;
        }
        System.out.println("Launcher activity: " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real launch would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs work the activity posted to the main looper before its started intents are read.
        ShadowLooper.idleMainLooper();
        Activity shown = controller.get();
        // Only one hop is followed: if the next activity starts yet another, the PNG still shows
        // the second one.
        Intent next = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            System.out.println("It started: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextType, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        View root = shown.getWindow().getDecorView();
        // Before layout a view can have zero size, so the screen falls back to 480 by 800 pixels.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The native graphics mode set on the class makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // Without the property, the file is start.png in the working directory.
        String path = System.getProperty("start.png", "start.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + shown.getClass().getName() + " written to " + path);
    }
}
