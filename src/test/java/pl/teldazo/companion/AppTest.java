/*
 * Runs under Robolectric to check two things: that the launch intent's activity ends up in the app
 * theme after starting in the splash theme declared for it, and that every generated resource id
 * maps back to its own package, type and name.
 */
package pl.teldazo.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void launcherStartsMainActivityInAppTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> type =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() drives the activity through creation, so the theme set in onCreate is in force
    // before the theme checks.
    Activity activity = Robolectric.buildActivity(type, launch).setup().get();

    assertEquals("Companion", activity.getTitle().toString());
    assertEquals(R.style.Theme_App_SplashScreen,
        app.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);
    TypedValue value = new TypedValue();
    // With resolveRefs false, value.data holds the referenced resource id, which is why it is
    // compared to R.color ids.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, false);
    assertEquals(R.color.colorPrimary, value.data);
    activity.getTheme().resolveAttribute(android.R.attr.windowSplashScreenBackground, value, false);
    assertNotEquals(R.color.splashscreen_background, value.data);
  }

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field id : type.getFields()) {
        // Style fields replace dots with underscores, so Theme_App_SplashScreen is looked up as
        // Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? id.getName().replace('_', '.') : id.getName();
        assertEquals("pl.teldazo.companion:" + type.getSimpleName() + "/" + name,
            resources.getResourceName(id.getInt(null)));
      }
    }
  }
}
