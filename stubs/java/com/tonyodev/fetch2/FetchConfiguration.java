// Stand-in for Fetch2 (com.tonyodev.fetch2): the settings of a Fetch instance; downloads are kept per
// namespace.
package com.tonyodev.fetch2;

import android.content.Context;

import androidx.annotation.NonNull;

public class FetchConfiguration {
    public static final String DEFAULT_NAMESPACE = "LibGlobalFetchLib";

    private final Context appContext;
    private final String namespace;

    /**
     * Besides the context, only the namespace is kept, whereas the library's builder has many more
     * settings, such as the concurrent limit and progress interval.
     */
    private FetchConfiguration(@NonNull Builder builder) {
        this.appContext = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        this.namespace = builder.namespace;
    }

    @NonNull
    public Context getAppContext() {
        return appContext;
    }

    @NonNull
    public String getNamespace() {
        return namespace;
    }

    public static class Builder {
        private final Context context;
        private String namespace = DEFAULT_NAMESPACE;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setNamespace(@NonNull String namespace) {
            this.namespace = namespace.isEmpty() ? DEFAULT_NAMESPACE : namespace;
            return this;
        }

        @NonNull
        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
