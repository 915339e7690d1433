/*
 * Holds a single shared AppDependencies object plus a fixed table of 33 Kotlin property
 * references, each built against this class from a property name and a signature string. The
 * static block fills the table first and then creates the instance, so both are set as soon as the
 * class loads. The class declares no other members, so the table and the instance are all of its
 * state.
 */
package app.di2;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class AppDependencies {

    /**
     * Holds 33 entries, one for each signature string from <v#0> to <v#32>. Names repeat: pref and
     * repository appear nine times each, moshi five, okHttpClient four and database twice. An
     * entry is therefore told apart by its position and signature, not by its name.
     */
    public static final KProperty<Object>[] properties;

    /**
     * Created once in the static block and never reassigned, because the field is final; it is
     * annotated as never null.
     */
    @NotNull
    public static final AppDependencies instance;

    static {
        // Each entry wraps a PropertyReference0Impl owned by AppDependencies, with a name and a
        // signature, and passes it through Reflection.property0 to get a KProperty view. Order in
        // this literal fixes each entry's index: for example, index 6 is the first repository
        // entry and index 30 is the only api entry.
        KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#0>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#1>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#2>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#3>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#4>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#5>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#6>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "database", "<v#7>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "dao", "<v#8>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "appUrls", "<v#9>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "okHttpClient", "<v#10>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "moshi", "<v#11>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "okHttpClient", "<v#12>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "moshi", "<v#13>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "okHttpClient", "<v#14>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "moshi", "<v#15>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#16>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#17>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#18>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#19>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#20>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "database", "<v#21>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#22>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "routeSettingRepository", "<v#23>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#24>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "moshi", "<v#25>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "okHttpClient", "<v#26>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "moshi", "<v#27>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#28>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "pref", "<v#29>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "api", "<v#30>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#31>", 0)), Reflection.property0(new PropertyReference0Impl(AppDependencies.class, "repository", "<v#32>", 0))};
        properties = delegatedProperties;
        // Runs after the table is assigned, so the table already holds its entries by the time the
        // instance exists.
        instance = new AppDependencies();
    }
}
