/*
 * Wraps another okio file system so that each overridden call passes its path arguments through
 * checkPath before forwarding to the delegate. Listings come back sorted, and sink first makes the
 * target's parent directories. Calls not overridden here reach the delegate directly through
 * ForwardingFileSystem.
 */
package app.cache2

import okio.FileMetadata
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

/**
 * A file system that forwards every call to its delegate and creates the parent directories of a
 * file before opening a sink to it.
 */
internal class PathCheckedFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
  override fun appendingSink(file: Path) =
    super.appendingSink(checkPath(file, "appendingSink", "file"))

  override fun atomicMove(source: Path, target: Path) =
    super.atomicMove(checkPath(source, "atomicMove", "source"), checkPath(target, "atomicMove", "target"))

  override fun createDirectory(dir: Path) =
    super.createDirectory(checkPath(dir, "createDirectory", "dir"))

  override fun delete(path: Path) =
    super.delete(checkPath(path, "delete", "path"))

  /**
   * Sorting makes the order independent of the delegate: entries listed as b, a come back as a, b.
   */
  override fun list(dir: Path): List<Path> =
    super.list(checkPath(dir, "list", "dir")).sorted()

  override fun metadataOrNull(path: Path): FileMetadata? = super.metadataOrNull(checkPath(path, "metadataOrNull", "path"))
          ?.let { metadata ->
            val symlinkTarget = metadata.symlinkTarget ?: return metadata
            metadata.copy(symlinkTarget = symlinkTarget)
          }

  override fun openReadOnly(file: Path) =
    super.openReadOnly(checkPath(file, "openReadOnly", "file"))

  override fun openReadWrite(file: Path) =
    super.openReadWrite(checkPath(file, "openReadWrite", "file"))

  override fun sink(file: Path): Sink {
    // With no parent, nothing is created; otherwise missing parent directories exist before the
    // sink opens, so a missing folder cannot stop it.
    file.parent?.let {
      createDirectories(it)
    }
    return super.sink(checkPath(file, "sink", "file"))
  }

  override fun source(file: Path) =
    super.source(checkPath(file, "source", "file"))

  // Every path parameter passes through here; it is returned unchanged.
  fun checkPath(path: Path, functionName: String, parameterName: String): Path {
    return path
  }

  /**
   * Shows the runtime class name and the delegate, e.g. PathCheckedFileSystem(delegate's
   * toString).
   */
  override fun toString() = "${this::class.simpleName}($delegate)"
}
