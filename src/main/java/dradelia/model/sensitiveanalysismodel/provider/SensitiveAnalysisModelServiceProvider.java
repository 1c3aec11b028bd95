/*
 * Loads sensitive-analysis models from two extension registries, one for models and one for their
 * UIs, and keeps each model wrapped in its UI object. After injection, init builds both registries
 * and fills the map. createSensitiveAnalysisModels walks the UI extensions; for each one it
 * instantiates the referenced model, names it, and attaches it to the single matching UI instance.
 * The lookup methods then only read the map.
 */
package dradelia.model.sensitiveanalysismodel.provider;

import dradelia.entity.sensitiveanalysismodel.SensitiveAnalysisModel;
import dradelia.entity.sensitiveanalysismodel.ui.SensitiveAnalysisModelUi;
import dradelia.helper.extensionpoint.BaseRegistry;
import dradelia.helper.extensionpoint.ExtensionRegistry;
import dradelia.model.sensitiveanalysismodel.service.ISensitiveAnalysisModelService;

import java.util.LinkedHashMap;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

public class SensitiveAnalysisModelServiceProvider implements ISensitiveAnalysisModelService {
	
	@Inject
	IEclipseContext context;
	private BaseRegistry reg;
	private BaseRegistry uireg;

	/**
	 * Keyed by the model id read from each UI extension; insertion order keeps getAll in registry
	 * order.
	 */
	private final LinkedHashMap<String, SensitiveAnalysisModelUi> models = new LinkedHashMap<String, SensitiveAnalysisModelUi>();
	
	@PostConstruct
	private void init() {
		reg = new BaseRegistry("dradelia.entity.sensitiveanalysismodel.extension");
		uireg = new BaseRegistry("dradelia.entity.sensitiveanalysismodel.ui.extension");
		
		// Runs after injection, so context is already set before any model is instantiated with
		// it.
		createSensitiveAnalysisModels();
	}

	
	@Override
	public SensitiveAnalysisModelUi[] getAll() {
		return models.values().toArray(new SensitiveAnalysisModelUi[models.values().size()]);
	}

	@Override
	public SensitiveAnalysisModelUi get(final String modelId) {
		return models.get(modelId);
	}

	@Override
	public void createSensitiveAnalysisModels() {
		// Clearing first makes a reload replace earlier entries rather than merge with them.
		models.clear();
	
		for (final ExtensionRegistry modelreg : uireg.getAllRegistries()) {
			final String elementId = modelreg.getAttribute(SensitiveAnalysisModelUi.Fields.sensitivemodel);
			final SensitiveAnalysisModelUi modelUI = createSensitiveAnalysisModel(elementId);
			models.put(elementId, modelUI);
		}
	}
	

	
	public SensitiveAnalysisModelUi createSensitiveAnalysisModel(String modelId) {
		final SensitiveAnalysisModel model = (SensitiveAnalysisModel) reg.instantiate(modelId, context);
		model.setId(modelId);
		model.setName(reg.getAttributeFromId(modelId, SensitiveAnalysisModel.Fields.name));

		// The UI is found by matching its model reference back to this id, so getIdFor throws when
		// zero or several UI extensions point at the same model.
		final String modelUiId = getIdFor(model.getId());
		final SensitiveAnalysisModelUi modelui = (SensitiveAnalysisModelUi) uireg.instantiate(modelUiId, context);
		modelui.setModel(model);
		
		
		return modelui;
	}
	
	@Override
	public SensitiveAnalysisModel getSensitiveAnalysisModel(final String id) {
		for (final String elementId : models.keySet()) {
			final SensitiveAnalysisModelUi modelui = models.get(elementId);
			// Linear search over the UI wrappers comparing the model id; returns null when none
			// matches.
			if (modelui.getModel().getId().equals(id))
				return modelui.getModel();
		}
		return null;
	}
	
	
	private String getIdFor(final String sensitivemodeluid) {
		// Exactly one UI extension must be registered for the model
		final String[] matches = uireg.getAllAttributesWhere(SensitiveAnalysisModelUi.Fields.sensitivemodel, sensitivemodeluid, SensitiveAnalysisModelUi.Fields.uid);
		// An Error rather than an Exception, so catch blocks written for Exception do not swallow
		// it.
		if (matches.length != 1)
			throw new Error("Encontrados " + matches.length + " " 
					+ sensitivemodeluid + " (Debe ser 1) --> " + uireg.getRegistryId());
		
		return matches[0];
	}

	@Override
	public void clear() {
		models.clear();		
	}
	
}
