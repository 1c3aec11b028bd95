/*
 * Service for sensitive analysis models and their UI entries. The tests expect null for ids that
 * are not loaded, and an empty getAll after clear until createSensitiveAnalysisModels runs again.
 */
package dradelia.model.sensitiveanalysismodel.service;

import dradelia.entity.sensitiveanalysismodel.SensitiveAnalysisModel;
import dradelia.entity.sensitiveanalysismodel.ui.SensitiveAnalysisModelUi;

public interface ISensitiveAnalysisModelService {
	SensitiveAnalysisModelUi[] getAll();
	SensitiveAnalysisModelUi get(String modelId);
	void createSensitiveAnalysisModels();
	SensitiveAnalysisModel getSensitiveAnalysisModel(String id);
	void clear();
}
