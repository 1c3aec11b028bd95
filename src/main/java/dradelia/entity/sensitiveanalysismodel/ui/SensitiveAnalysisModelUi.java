/*
 * Holds a uid, a sensitivemodel string and the SensitiveAnalysisModel this UI entry refers to,
 * with Lombok accessors and field-name constants.
 */
package dradelia.entity.sensitiveanalysismodel.ui;

import dradelia.entity.sensitiveanalysismodel.SensitiveAnalysisModel;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldNameConstants;

@Getter
@Setter
@FieldNameConstants
public class SensitiveAnalysisModelUi {
	private String uid;
	private String sensitivemodel;
	private SensitiveAnalysisModel model;
}
