/*
 * Launches the app to its main screen and prints the visible texts of the whole window, the tab
 * titles and the banner. It then renders the decor view into a full-size ARGB bitmap. NATIVE
 * graphics mode is what makes screen.draw produce real pixels.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. Starts the app under Robolectric as a device would (the
 * manifest's App and launcher activity, the host's data folder), prints what the main screen shows
 * and draws it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        MainActivity main = Screens.launch();
        View screen = main.getWindow().getDecorView();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < main.tabs.getTabCount(); i++) {
            // Each tab title is wrapped in brackets, so three tabs print on one line as [x] [y]
            // [z].
            tabs.append(" [").append(main.tabs.getTab(i).getText()).append(']');
        }
        System.out.println("== main screen of " + main.getPackageName() + "\n" + Screens.texts(screen)
                + "== tabs:" + tabs + "\n== banner: " + Screens.texts(main.bannerView));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist relative to the working directory, or
        // FileOutputStream throws before anything is written.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/main-screen.png");
        // The only assertion: the run fails unless the main screen has three tabs.
        assertEquals(3, main.tabs.getTabCount());
    }
}
