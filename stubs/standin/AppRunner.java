package standin;

import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * HOST: runs the app under Robolectric. Robolectric leaves every javax.* class to the plain class
 * loader, but the app's own javax.microedition layer draws on Android's classes and must be loaded
 * beside them, as it is on a phone; this runner has Robolectric load it too.
 */
public class AppRunner extends RobolectricTestRunner {
	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b =
				new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		return new AppConfiguration(b);
	}

	static class AppConfiguration extends InstrumentationConfiguration {
		AppConfiguration(Builder b) {
			super(b.classNameTranslations, b.interceptedMethods, new ArrayList<>(b.instrumentedPackages),
					new ArrayList<>(b.instrumentedClasses), b.classesToNotAcquire, b.packagesToNotAcquire,
					b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.lcdui.") || name.startsWith("javax.microedition.rms.")
					|| super.shouldAcquire(name);
		}
	}
}
