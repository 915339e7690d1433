/*
 * Applies an existing Kodein container's bindings to this module's builder. It first picks the
 * keys whose newest binding, the first in its list, has no source. Then, for every key in the
 * container, it registers the key and stores a fresh list in the builder's binding map. For picked
 * keys each binding is rebuilt through its source block when it has one and kept otherwise, while
 * other keys get their list copied unchanged. Finally the container's module names are added to
 * the builder's imported modules.
 */
package app.di3;

import app.di.bindings.BindingSource;
import app.di.bindings.Callout;
import app.di.bindings.TypedBinding;

import di.binding.LambdaSource;
import di.binding.TypeToken;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class ScopeModule extends KodeinModuleImpl implements Kodein.Module {
    public ScopeModule(String moduleName, String lastPrefix, HashSet importedModules, RouteThresholds internalBuilder) {
        super(moduleName, lastPrefix, importedModules, internalBuilder);
    }

    @Override
    public final void applyModule(@NotNull Kodein kodein) {
        HashMap<Kodein.Key<?, ?, ?>, List<Callout>> bindings = kodein.getContainer().getRemoved().getBindings();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Keys whose newest binding has no copy source
        for (Map.Entry<Kodein.Key<?, ?, ?>, List<Callout>> entry : bindings.entrySet()) {
            // CollectionsKt.first throws on an empty list, so every list in the container must
            // hold at least one binding.
            if (((Callout) CollectionsKt.first((List) entry.getValue())).binding.getSource() == null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set<Kodein.Key<?, ?, ?>> keySet = linkedHashMap.keySet();
        BindingSource bindingSource = kodein.getContainer();
        Iterator<Map.Entry<Kodein.Key<?, ?, ?>, List<Callout>>> iterator = bindingSource.getRemoved().getBindings().entrySet().iterator();
        RouteThresholds internalBuilder;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Read on every pass so the variable is also set when the loop exits, where the module
            // names are added to it.
            internalBuilder = this.internalBuilder;
            if (!hasNext) {
                break;
            }
            Map.Entry<Kodein.Key<?, ?, ?>, List<Callout>> entry = iterator.next();
            Kodein.Key<?, ?, ?> key = entry.getKey();
            List<Callout> value = entry.getValue();
            internalBuilder.register(key);
            LinkedList linkedList;
            if (keySet.contains(key)) {
                linkedList = new LinkedList<>();
                for (Callout callout : value) {
                    TypeToken.Source source = callout.binding.getSource();
                    TypeToken binding;
                    // The source is cast to LambdaSource and its block is run with the builder; a
                    // null result falls back to the stored binding.
                    if (source == null || (binding = (TypeToken) ((Function1) ((LambdaSource) source).block).invoke(internalBuilder)) == null) {
                        binding = callout.binding;
                    }
                    String moduleName = callout.moduleName;
                    linkedList.add(new TypedBinding(binding, moduleName));
                }
            } else {
                // A new list, so later prepends by bindTo in this builder do not change the
                // container's list.
                linkedList = new LinkedList<>((Collection<? extends Callout>) value);
            }
            // HashMap.put replaces any list the builder already held for this key.
            internalBuilder.bindings.put(key, linkedList);
        }
        CollectionsKt.addAll(internalBuilder.importedModules, (Iterable) bindingSource.getRemoved().getModules());
        kodein.getContainer().getRemoved().getClass();
    }
}
