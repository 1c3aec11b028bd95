/*
 * Hosts the plug-in outside the Eclipse workbench. host builds a private extension registry from
 * the classpath plugin.xml and a caller-named contributions file, and installs it as the default
 * registry. It then creates an application context in which SensitiveAnalysisModelContextFunction
 * supplies the service. main hosts the file named by its first argument and prints each loaded
 * model's id and name.
 */
package dradelia;

import dradelia.entity.sensitiveanalysismodel.ui.SensitiveAnalysisModelUi;
import dradelia.model.sensitiveanalysismodel.provider.SensitiveAnalysisModelContextFunction;
import dradelia.model.sensitiveanalysismodel.service.ISensitiveAnalysisModelService;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;

/** Plays Eclipse's part for the plug-in (see README). */
public class Example {
	public static IEclipseContext host(final String contributions) throws Exception {
		// The same token object is the registry's master token and the key passed to each
		// addContribution call.
		final Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// plugin.xml is added first, then the contributions file; the FileInputStream opens while
		// the array is built, so a missing file fails before anything is contributed.
		for (final InputStream in : new InputStream[] {Example.class.getResourceAsStream("/plugin.xml"), new FileInputStream(contributions)}) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(in), false, null, null, token);
		}
		// This makes the RegistryFactory.getRegistry() calls in BaseRegistry read these
		// contributions.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		final MApplication application = MApplicationFactory.INSTANCE.createApplication();
		final IEclipseContext context = EclipseContextFactory.create();
		application.setContext(context);
		context.set(MApplication.class, application);
		// Because the function is stored under the interface name, the first lookup of the service
		// through this context calls it instead of finding an instance.
		context.set(ISensitiveAnalysisModelService.class.getName(), new SensitiveAnalysisModelContextFunction());
		// Lookups on the returned child fall back to this context, and the test reads this context
		// back through getParent.
		return context.createChild();
	}

	public static void main(final String[] args) throws Exception {
		for (final SensitiveAnalysisModelUi modelui : host(args[0]).get(ISensitiveAnalysisModelService.class).getAll()) {
			System.out.println(modelui.getModel().getId() + ": " + modelui.getModel().getName());
		}
	}
}
