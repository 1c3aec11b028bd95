/*
 * Builds the model service on demand by injection into the requesting context. It then stores the
 * service in the application context, so later lookups there get this same instance instead of
 * calling the function again.
 */
package dradelia.model.sensitiveanalysismodel.provider;

import dradelia.model.sensitiveanalysismodel.service.ISensitiveAnalysisModelService;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;

public class SensitiveAnalysisModelContextFunction extends ContextFunction {

	public Object compute(IEclipseContext context, String contextKey) {

		ISensitiveAnalysisModelService service =
			ContextInjectionFactory.make(SensitiveAnalysisModelServiceProvider.class, context);

		MApplication mapp = context.get(MApplication.class);

		IEclipseContext appContext = mapp.getContext();
		// Setting it on the application context, not the requesting one, lets lookups from
		// contexts below the application find it.
		appContext.set(ISensitiveAnalysisModelService.class, service);

		return service;
	}
}
