/*
 * Builds the main coroutine dispatcher once, while the class initializes. It loads every
 * MainDispatcherFactory through ServiceLoader with that class's own class loader, keeps the
 * factory with the highest load priority, and asks it to create the dispatcher from the whole
 * list. If there is no factory, or the factory returns null, initialization fails with
 * IllegalStateException.
 */
package app.dispatch;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

import app.coroutines.MainDispatcher;

public final class MainDispatcherLoader {
   @JvmField
   @NotNull
   public static final MainDispatcher dispatcher;

   static {
      MainDispatcherFactory factory;
      // Reading the field makes sure Bootstrap is initialized first.
      int bootstrapState = Bootstrap.state;
      String property = null;

      // Where reading properties is not permitted, the SecurityException is ignored and property
      // stays null.
      try {
         property = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException ignored) {
      }

      if (property != null) {
         Boolean.parseBoolean(property);
      }

      // The iterator is turned into a list so it can be scanned and also passed to
      // createDispatcher.
      List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
      Iterator iterator = ((Iterable)factories).iterator();
      if (iterator.hasNext()) {
         Object best = iterator.next();
         // A single factory is used without comparing priorities.
         if (!iterator.hasNext()) {
            factory = (MainDispatcherFactory)best;
         } else {
            MainDispatcherFactory first = (MainDispatcherFactory)best;
            int bestPriority = first.getLoadPriority();

            // Pick the factory with the highest load priority.
            do {
               Object next = iterator.next();
               MainDispatcherFactory candidate = (MainDispatcherFactory)next;
               int priority = candidate.getLoadPriority();
               // The comparison is strictly greater, so ties keep the earlier factory; priorities
               // 0, 2, 2 select the second one.
               if (bestPriority < priority) {
                  bestPriority = priority;
                  best = next;
               }
            } while(iterator.hasNext());

            factory = (MainDispatcherFactory)best;
         }
      } else {
         factory = null;
      }

      MainDispatcher mainDispatcher;
      found: {
         if (factory != null) {
            try {
               mainDispatcher = factory.createDispatcher(factories);
            } catch (Throwable e) {
               // Lets the factory react to the failure before the error propagates out of class
               // initialization.
               factory.hintOnError();
               throw e;
            }

            if (mainDispatcher != null) {
               dispatcher = mainDispatcher;
               break found;
            }
         }

         // Reached when no factory was found or when createDispatcher returned null.
         throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }
   }
}
