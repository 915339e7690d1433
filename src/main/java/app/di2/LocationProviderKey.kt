/*
 * Type token for FileUtils; the subclass keeps its generic argument despite erasure.
 */
package app.di2

import org.kodein.di.TypeReference
import app.offline2.FileUtils

class LocationProviderKey : TypeReference<FileUtils>()
