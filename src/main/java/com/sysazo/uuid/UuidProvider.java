/*
 * Registers a fixed translation service in UuidProviderConfig once, when this class is first
 * initialized.
 */
package com.sysazo.uuid;

/**
 * ナビ用UUIDプロバイダ
 */
public class UuidProvider extends AbstractSysazoUuidProvider {

    static {
        UuidProviderConfig.setService(DefaultTranslationService.Sysazo);
    }
}
