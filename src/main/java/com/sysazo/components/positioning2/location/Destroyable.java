/*
 * Defines a one-method cleanup contract and three holder classes that implement it with
 * value-based equality. FileAccessorResource releases its NTFileAccessor. LabeledResource holds a
 * label and a ConfigSource and needs no cleanup. CompositeResource destroys one of each in turn.
 * Each class compares and hashes on its public final fields, so two holders with equal parts count
 * as the same key in hash-based collections.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;

import config.ConfigSource;

import java.util.Objects;

public interface Destroyable {

    void destroy();

    final class FileAccessorResource implements Destroyable {

        public final NTFileAccessor fileAccessor;

        /**
         * A null accessor is accepted, and destroy then does nothing.
         */
        public FileAccessorResource(NTFileAccessor fileAccessor) {
            this.fileAccessor = fileAccessor;
        }

        @Override
        public void destroy() {
            if (fileAccessor != null) {
                fileAccessor.release();
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The exact-class test means instances of different holder classes never compare
            // equal, even when their fields match.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            final FileAccessorResource that = (FileAccessorResource) other;
            // Objects.equals lets two holders with null accessors compare equal.
            return Objects.equals(fileAccessor, that.fileAccessor);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(fileAccessor);
        }
    }

    final class LabeledResource implements Destroyable {

        public final String label;

        public final ConfigSource payload;

        public LabeledResource(String label, ConfigSource payload) {
            this.label = label;
            this.payload = payload;
        }

        @Override
        public void destroy() {
            // 操作なし
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            final LabeledResource that = (LabeledResource) other;
            return Objects.equals(label, that.label) && Objects.equals(payload, that.payload);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, payload);
        }
    }

    final class CompositeResource implements Destroyable {

        public final LabeledResource labeled;

        public final FileAccessorResource accessor;

        /**
         * Either part may be null, and destroy skips a null part.
         */
        public CompositeResource(LabeledResource labeled, FileAccessorResource accessor) {
            this.labeled = labeled;
            this.accessor = accessor;
        }

        @Override
        public void destroy() {
            // The labeled part is destroyed before the accessor. Because the labeled destroy does
            // nothing, only the accessor's release has any effect.
            if (labeled != null) {
                labeled.destroy();
            }
            if (accessor != null) {
                accessor.destroy();
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            final CompositeResource that = (CompositeResource) other;
            return Objects.equals(labeled, that.labeled) && Objects.equals(accessor, that.accessor);
        }

        @Override
        public int hashCode() {
            return Objects.hash(labeled, accessor);
        }
    }
}
