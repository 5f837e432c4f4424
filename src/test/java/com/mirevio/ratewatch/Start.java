package com.mirevio.ratewatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: plays the host's part. Starts the stand-in service, points the app at it, launches
 * MainActivity as the launcher does (signing in first when start.user and start.password are given),
 * prints the texts on the screen and writes a PNG of it to target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        // Set with -Dstart.user and -Dstart.password; with no user, only the login screen is
        // shown.
        String user = System.getProperty("start.user");
        if (user != null) {
            signedIn(user, System.getProperty("start.password", ""));
            // More than three texts is taken as the chart having drawn its data.
            waitFor("the chart data", () -> texts(shown().getView()).size() > 3);
        } else {
            launch();
            waitForScreen(com.mirevio.ratewatch.fragments.LoginFragment.class);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + shown().getClass().getSimpleName() + " - " + activity.getSupportActionBar().getTitle());
        for (String text : texts(root))
            System.out.println("  " + text);

        // Needs a laid-out window, since a zero width or height makes createBitmap throw. NATIVE
        // graphics mode makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must exist, since FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }
}
