/*
 * Plain data holder for a sensitive analysis model: an id and a name, with Lombok accessors and
 * field-name constants.
 */
package dradelia.entity.sensitiveanalysismodel;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldNameConstants;

@Getter
@Setter
@FieldNameConstants
public class SensitiveAnalysisModel {
	private String id;
	private String name;
}
