/*
 * Chooses the translation service implementation once per process. The first
 * createTranslationService call tries to load a factory class by name through this class's loader.
 * If that class is found and declares the factory interface, it is instantiated. Any failure is
 * logged at debug level and this class is used instead, which returns a DefaultTranslationService.
 */
package uie.multiaccess.widget.internal.touchkeyboard;

import android.content.Context;

import org.slf4j.Logger;

import uie.multiaccess.util.UMALog;

public class TranslationServiceFactory implements ITranslationServiceFactory {

	private static final Logger LOG = UMALog.getLogger("UMA/Keyboard");

	/**
	 * Cached by the first createTranslationService call and reused for every later one.
	 */
	private static ITranslationServiceFactory instance;

	private TranslationServiceFactory() {}

	private static ITranslationServiceFactory loadFactory() {
		ITranslationServiceFactory factory = null;
		final ClassLoader classLoader = TranslationServiceFactory.class.getClassLoader();
		Class factoryClass = null;
		try {
			factoryClass = classLoader.loadClass("uie.multiaccess.widget.internal.touchkeyboard.DNTranslationServiceFactory");
		} catch (ClassNotFoundException e) {
			LOG.debug("can't find a class", e);
		}

		try {
			factory = instantiateFactory(factoryClass);
		} catch (IllegalAccessException e) {
			LOG.debug("can't instanciate a class {} because", factoryClass.getName());
			LOG.debug(e.getMessage(), e);
		} catch (InstantiationException e) {
			LOG.debug("can't instanciate a class {} because", factoryClass.getName());
			LOG.debug(e.getMessage(), e);
		}

		if (factory == null) {
			factory = new TranslationServiceFactory();
		}
		return factory;
	}

	/**
	 * Returns null for a null class or one whose directly declared interfaces include neither
	 * ITranslationServiceFactory nor a super-interface of it; getInterfaces does not report
	 * inherited interfaces.
	 */
	private static ITranslationServiceFactory instantiateFactory(Class factoryClass) throws IllegalAccessException, InstantiationException {
		if (factoryClass != null) {
			Class[] interfaces = factoryClass.getInterfaces();
			for (Class interfaceClass : interfaces) {
				if (interfaceClass.isAssignableFrom(ITranslationServiceFactory.class)) {
					return (ITranslationServiceFactory) factoryClass.newInstance();
				}
			}
		}
		return null;
	}

	public static ITranslationService createTranslationService(Context context) {
		if (instance == null) {
			instance = loadFactory();
		}
		return instance.getTranslationService(context);
	}

	@Override
	public ITranslationService getTranslationService(Context context) {
		return new DefaultTranslationService();
	}

}
