/*
 * Starts the SDK's Koin graph through SdkKoinExample and checks it two ways. The first test
 * resolves every registered definition, and the second builds each standalone factory declared
 * under app/di. Both collect the root cause of every failure instead of stopping at the first one,
 * print a count, and compare the failure list with what is expected, so the message names each
 * broken type. The helpers provide() and factory() build ad-scoped singletons and locate a factory
 * by its source file name through reflection.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import host.SdkKoinExample;

import com.unity3d.ads.core.data.model.AdData;
import com.unity3d.ads.core.data.model.AdDataRefreshToken;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.ImpressionConfig;
import com.unity3d.services.core.di.KoinModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class SdkModulesTest {
    @Test
    public void koinResolvesEveryDefinition() {
        Koin koin = SdkKoinExample.start(RuntimeEnvironment.getApplication());
        Set<BeanDefinition<?>> definitions = new LinkedHashSet<>();
        // Several registry keys can map to the same factory, so the LinkedHashSet keeps each
        // definition once, in registration order.
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            definitions.add(factory.getBeanDefinition());
        }
        List<String> failures = new ArrayList<>();
        int resolved = 0;
        for (BeanDefinition<?> definition : definitions) {
            Scope scope = koin.getScopeRegistry().getRootScope();
            // A definition bound to another scope cannot be resolved from the root, so a scope
            // with its qualifier is created; the fixed id "test-" plus the qualifier value lets
            // later definitions of that qualifier reuse it.
            if (!definition.getScopeQualifier().equals(scope.getScopeQualifier())) {
                scope = koin.getOrCreateScope("test-" + definition.getScopeQualifier().getValue(), definition.getScopeQualifier(), null);
            }
            try {
                scope.get(definition.getPrimaryType(), definition.getQualifier(), null);
                resolved++;
            } catch (Throwable t) {
                // Koin wraps creation errors, so the innermost cause is what names the missing
                // type.
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                failures.add(definition.getPrimaryType().getSimpleName() + " " + definition.getQualifier() + ": " + root);
            }
        }
        System.out.println(resolved + " of " + definitions.size() + " resolved");
        failures.forEach(System.out::println);
        // Comparing with an empty list, rather than asserting it is empty, puts every failure into
        // the assertion message.
        assertEquals(new ArrayList<String>(), failures);
    }

    /** Each file of app/di but the two modules holds one factory: an object, a class over KoinModule, or a top-level val or fun. */
    @SuppressWarnings("unchecked")
    @Test
    public void everyStandaloneFactoryBuildsItsObject() throws Exception {
        Koin koin = SdkKoinExample.start(RuntimeEnvironment.getApplication());
        // the ad being shown, which the SDK provides when it shows one (no module registers it)
        Module ad = new Module(false);
        provide(ad, AdObject.class, new AdObject() {});
        provide(ad, AdData.class, new AdData() {});
        provide(ad, ImpressionConfig.class, new ImpressionConfig() {});
        provide(ad, AdDataRefreshToken.class, new AdDataRefreshToken() {});
        koin.loadModules(Collections.singletonList(ad), true, false);
        Scope scope = koin.getScopeRegistry().getRootScope();
        KoinModule koinModule = new KoinModule();
        List<String> failures = new ArrayList<>();
        int built = 0;
        // The source folder is read relative to the working directory, one level up, and each .kt
        // file name gives a class name.
        for (File file : new File("../src/main/java/app/di").listFiles()) {
            String name = file.getName().replace(".kt", "");
            // These two files hold the modules, not a single factory, so they are skipped.
            if (name.equals("SdkModuleDefinition") || name.equals("ServiceModule")) continue;
            try {
                Function2<Scope, ParametersHolder, Object> factory = factory(name, koinModule);
                // Only a non-null object counts as built; an exception from the factory is
                // recorded as a failure instead.
                if (factory.invoke(scope, new ParametersHolder()) != null) built++;
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                failures.add(name + ": " + root);
            }
        }
        System.out.println(built + " factories built");
        failures.forEach(System.out::println);
        // l3.z1_2 is asked for without a qualifier and registered nowhere: its type cannot be told
        assertEquals(Collections.singletonList("SessionRepositoryFactory: org.koin.core.error.NoDefinitionFoundException: "
                + "No definition found for type 'l3.z1_2'. Check your Modules configuration and add missing type and/or qualifier!"), failures);
    }

    /**
     * Wraps a fixed instance in a singleton definition with no qualifier and no secondary types,
     * and indexes it under its primary type so that scope.get finds it.
     */
    private static <T> void provide(Module module, Class<T> type, T instance) {
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<T>(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(type), null, (scope, parameters) -> instance, Kind.Singleton, Collections.emptyList())));
    }

    @SuppressWarnings("unchecked")
    private static Function2<Scope, ParametersHolder, Object> factory(String name, KoinModule koinModule) throws Exception {
        Class<?> type;
        try {
            type = Class.forName("app.di." + name);
        } catch (ClassNotFoundException topLevel) {
            for (Method method : Class.forName("app.di." + name + "Kt").getDeclaredMethods()) {
                if (Function2.class.isAssignableFrom(method.getReturnType())) {
                    method.setAccessible(true);
                    return (Function2<Scope, ParametersHolder, Object>) (method.getParameterCount() == 0 ? method.invoke(null) : method.invoke(null, koinModule));
                }
            }
            // No matching facade method means neither form exists, so the original
            // ClassNotFoundException is rethrown.
            throw topLevel;
        }
        try {
            Field instance = type.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            return (Function2<Scope, ParametersHolder, Object>) instance.get(null);
        } catch (NoSuchFieldException notAnObject) {
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return (Function2<Scope, ParametersHolder, Object>) (constructor.getParameterCount() == 0 ? constructor.newInstance() : constructor.newInstance(koinModule));
        }
    }
}
