/*
 * Tests the service obtained through the context that Example.host builds from example/models.xml.
 * lookUp builds that context once, and every test shares it and the service through static fields.
 * The expectations imply two models with a UI, monte then tornado, plus a spider model without
 * one.
 */
package dradelia.model.sensitiveanalysismodel.provider;

import static org.junit.Assert.*;

import dradelia.Example;
import dradelia.entity.sensitiveanalysismodel.ui.SensitiveAnalysisModelUi;
import dradelia.model.sensitiveanalysismodel.service.ISensitiveAnalysisModelService;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.BeforeClass;
import org.junit.Test;

public class SensitiveAnalysisModelServiceProviderTest {
	private static IEclipseContext context;
	private static ISensitiveAnalysisModelService service;

	@BeforeClass
	public static void lookUp() throws Exception {
		context = Example.host("example/models.xml");
		service = context.get(ISensitiveAnalysisModelService.class);
	}

	@Test
	public void firstLookupPublishesTheServiceInTheApplicationContext() {
		assertEquals(2, service.getAll().length);
		// The parent is the application context created in host, so finding the same instance
		// there shows the first lookup stored the service in it.
		assertSame(service, context.getParent().get(ISensitiveAnalysisModelService.class));
	}

	@Test
	public void loadsTheModelsWithAUiInTheUiOrderAndReloadsAfterClear() {
		final SensitiveAnalysisModelUi[] all = service.getAll();
		assertEquals("monte", all[0].getModel().getId());
		assertEquals("tornado", all[1].getModel().getId());
		assertEquals("Tornado", all[1].getModel().getName());
		// The service is shared, so the test reloads it after clearing; the other tests then still
		// see two models.
		service.clear();
		assertEquals(0, service.getAll().length);
		service.createSensitiveAnalysisModels();
		assertEquals(2, service.getAll().length);
	}

	@Test
	public void findsLoadedModelsOnly() {
		assertSame(service.get("tornado").getModel(), service.getSensitiveAnalysisModel("tornado"));
		assertNull(service.get("spider"));
		assertNull(service.getSensitiveAnalysisModel("spider"));
	}

	@Test
	public void modelWithoutUiEndsInError() {
		// The cast reaches a provider method outside the interface; an Error is expected for
		// spider, which has no UI entry.
		assertThrows(Error.class, () -> ((SensitiveAnalysisModelServiceProvider) service).createSensitiveAnalysisModel("spider"));
	}
}
