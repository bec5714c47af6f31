package com.evvetra.dianjian;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Robolectric, set to start the app as Android does: the manifest's content providers (among them
 * utilcode's, which initialises that library) are created before MineApplication.onCreate, and
 * each test starts with none of the statics that an earlier test left.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Each test is a new start of the app's process: the statics the app keeps from an earlier
        // test (its saved values, its database session, the file provider's roots) are let go.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        ((Map<?, ?>) field(loader, "com.ixmero.wskbase.AppManager", "shareMap").get(null)).clear();
        ((Map<?, ?>) field(loader, "com.ixmero.wskbase.AppManager", "diskMap").get(null)).clear();
        ((java.util.List<?>) field(loader, "com.ixmero.wskbase.AppManager", "activityStack").get(null)).clear();
        ((Map<?, ?>) field(loader, "androidx.core.content.FileProvider", "sCache").get(null)).clear();
        field(loader, "com.evvetra.dianjian.MineApplication", "isRunning").set(null, false);
        Field session = field(loader, "com.evvetra.dianjian.MineApplication", "daoSession");
        Object earlier = session.get(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // The crash reporter the app installs ends the process on an uncaught exception; threads an
        // earlier test left behind would end the whole test run. They are reported here instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("uncaught in " + thread.getName() + ":");
            e.printStackTrace();
        });
        if (earlier != null && session.get(null) == earlier) {
            // the app keeps an earlier test's session: the database of this test's own files
            // directory instead (threads of the earlier test keep theirs)
            Object application = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
            Object fresh = loader.loadClass("com.evvetra.dianjian.greendao.DatabaseHelper")
                    .getMethod("initGreenDao", loader.loadClass("android.content.Context")).invoke(null, application);
            session.set(null, fresh);
            field(loader, "com.evvetra.dianjian.MineApplication", "asyncSession").set(null, fresh.getClass().getMethod("startAsyncSession").invoke(fresh));
        }
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // A process ends after the work it has begun: what the app's pool still runs for this test
        // ends here, with its posts shown. Left running, it would post into the next test's start,
        // before that test has an application (a late task list toasting from addClock).
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            Class<?> executor = loader.loadClass("com.evvetra.dianjian.MyExecutorService");
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field(loader, executor.getName(), "executorService").get(executor.getField("INSTANCE").get(null));
            Method idle = loader.loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper");
            long end = System.currentTimeMillis() + 10000;
            while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                idle.invoke(null);
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    private static Field field(ClassLoader loader, String cls, String name) throws ReflectiveOperationException {
        Field field = loader.loadClass(cls).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
