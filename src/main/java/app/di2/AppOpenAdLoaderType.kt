/*
 * Kodein type token that captures AppOpenAdLoader through its generic superclass.
 */
package app.di2

import app.ads.openad.AppOpenAdLoader
import org.kodein.di.TypeReference

class AppOpenAdLoaderType : TypeReference<AppOpenAdLoader>()
