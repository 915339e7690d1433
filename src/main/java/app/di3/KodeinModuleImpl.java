/*
 * Collects dependency bindings for one module into a shared builder and imports nested modules
 * under a growing name prefix. A BindingBuilder made by newBindingBuilder captures a type and a
 * tag. Its bindTo method builds a Kodein key from the token's context and parameter plus that type
 * and tag, registers the key, and prepends a TypedBinding to the key's list in the builder's
 * binding map. importModule records each nested module's full name in a set held by every module
 * built from this one, then runs the module body against a new child over the parent builder's
 * bindings, scoped keys and imported modules.
 */
package app.di3;

import android.support.v4.media.StringConcat;

import androidx.car.app.model.StringBuilders;

import app.di.bindings.BindingContext;
import app.di.bindings.BindingKey;
import app.di.bindings.BindingKey2;
import app.di.bindings.TypeKeys;
import app.di.bindings.TypedBinding;

import di.binding.Tracker;
import di.binding.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

public class KodeinModuleImpl implements Kodein.Builder {

    @Nullable
    public final String moduleName;

    /**
     * Prepended to the names of modules imported from here; each child extends it with the
     * imported module's own prefix.
     */
    public final String prefix;

    /**
     * Full names already imported; the same set object is handed to every child module, so
     * duplicates are caught across the whole tree.
     */
    public final HashSet importedModules;

    @NotNull
    public final RouteThresholds internalBuilder;

    @NotNull
    public final BindingContext bindings;

    public final class BindingBuilder<T> {
        @NotNull
        public final BindingKey2 type;
        @Nullable
        public final Object tag;

        public BindingBuilder(@NotNull BindingKey2 typeKey, @Nullable Object arg) {
            this.type = typeKey;
            this.tag = arg;
        }

        public final <C, A> void bindTo(@NotNull TypeToken<? super C, ? super A, ? extends T> typeToken) {
            KodeinModuleImpl kodeinModuleImpl = KodeinModuleImpl.this;
            RouteThresholds internalBuilder = kodeinModuleImpl.internalBuilder;
            BindingKey context = typeToken.getContext();
            BindingKey param = typeToken.getParam();
            Object tag = this.tag;
            BindingKey typeKey = this.type;
            // The key combines context, parameter, bound type and tag, so the same type under two
            // tags gets two separate lists.
            Kodein.Key bindingKey = new Kodein.Key(context, param, typeKey, tag);
            String moduleName = kodeinModuleImpl.moduleName;
            // The bound type and parameter are registered against the key before the key goes into
            // the builder.
            typeKey.registerIn(bindingKey);
            param.registerIn(bindingKey);
            internalBuilder.register(bindingKey);
            HashMap hashMap = internalBuilder.bindings;
            Object existing = hashMap.get(bindingKey);
            // First binding for this key, so an empty list is stored in the map before the add.
            if (existing == null) {
                Object created = new LinkedList();
                hashMap.put(bindingKey, created);
                existing = created;
            }
            // Newest binding goes first
            ((List) existing).add(0, new TypedBinding(typeToken, moduleName));
        }
    }

    public KodeinModuleImpl(@Nullable String moduleName, @NotNull String lastPrefix, @NotNull HashSet importedModules, @NotNull RouteThresholds internalBuilder) {
        this.moduleName = moduleName;
        this.prefix = lastPrefix;
        this.importedModules = importedModules;
        this.internalBuilder = internalBuilder;
        // Every module reports the same shared binding context constant.
        this.bindings = TypeKeys.anyKey;
    }

    @Override
    @NotNull
    public final BindingContext getBindings() {
        return this.bindings;
    }

    @Override
    public final BindingBuilder newBindingBuilder(BindingKey2 type, String tag) {
        return new BindingBuilder(type, tag);
    }

    @Override
    @NotNull
    public final Tracker newTypeSet() {
        return new Tracker();
    }

    @Override
    public final void importModule(@NotNull Kodein.ModuleImport module) {
        String lastPrefix = this.prefix;
        String fullName = lastPrefix + module.name;
        int length = fullName.length();
        HashSet set = this.importedModules;
        // An empty full name skips the duplicate check, so it can be imported any number of times.
        // For example, prefix "a." and name "net" give "a.net": the first import adds it, and a
        // second import of the same name throws below.
        if (length <= 0 || !set.contains(fullName)) {
            set.add(fullName);
            // The child's prefix is this prefix followed by the imported module's prefix, and it
            // shares this module's imported-name set.
            KodeinModuleImpl newModule = new KodeinModuleImpl(fullName, StringBuilders.of(lastPrefix).append(module.prefix).toString(), set, new RouteThresholds(false, this.internalBuilder.bindings, this.internalBuilder.scopedKeys, this.internalBuilder.importedModules));
            module.body.invoke(newModule);
            return;
        }
        throw new IllegalStateException(StringConcat.concat("Module \"", fullName, "\" has already been imported!"));
    }
}
