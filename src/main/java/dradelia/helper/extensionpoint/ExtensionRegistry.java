/*
 * Wraps one configuration element and exposes only attribute reads; BaseRegistry.getAllRegistries
 * builds one wrapper per element.
 */
package dradelia.helper.extensionpoint;

import lombok.RequiredArgsConstructor;

import org.eclipse.core.runtime.IConfigurationElement;

@RequiredArgsConstructor
public class ExtensionRegistry {
	private final IConfigurationElement element;

	public String getAttribute(final String name) {
		return element.getAttribute(name);
	}
}
