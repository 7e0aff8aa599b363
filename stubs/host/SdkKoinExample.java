/* Stand-in for the ad SDK's start (the SDK is an ad service, not rebuilt): does the SDK's part and
 * no more. It gives KoinModule the Android context and starts Koin with the modules of app/di. */
package host;

import android.content.Context;

import com.unity3d.services.core.di.KoinModule;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

import java.util.Arrays;

import app.di.SdkModuleDefinition;
import app.di.ServiceModule;

public final class SdkKoinExample {
    private SdkKoinExample() {
    }

    public static Koin start(Context context) {
        KoinModule.Companion.setApplicationContext(context);
        Module sdkModule = new Module(false);
        SdkModuleDefinition.INSTANCE.defineModule(sdkModule);
        KoinApplication application = KoinApplication.Companion.init();
        application.modules(Arrays.asList(sdkModule, ServiceModule.getModule()));
        return application.getKoin();
    }
}
