/*
 * Reads the configuration elements contributed to one extension point from the default Eclipse
 * extension registry, fetching them again on every call. Lookups by id match the uid attribute and
 * take the first element that matches. instantiate creates the element's class attribute, then
 * injects it from the given context, wrapping CoreException in IllegalStateException.
 */
package dradelia.helper.extensionpoint;

import java.util.stream.Stream;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

/** The elements of one Eclipse extension point; an element's id is its uid. */
@Getter
@RequiredArgsConstructor
public class BaseRegistry {
	private final String registryId;

	public ExtensionRegistry[] getAllRegistries() {
		return elements().map(ExtensionRegistry::new).toArray(ExtensionRegistry[]::new);
	}

	public String getAttributeFromId(final String id, final String attribute) {
		return element(id).getAttribute(attribute);
	}

	public String[] getAllAttributesWhere(final String attribute, final String value, final String resultAttribute) {
		// Elements without the filter attribute are skipped because value.equals(null) is false; a
		// matching element without resultAttribute adds a null entry to the array.
		return elements().filter(e -> value.equals(e.getAttribute(attribute))).map(e -> e.getAttribute(resultAttribute)).toArray(String[]::new);
	}

	public Object instantiate(final String id, final IEclipseContext context) {
		try {
			final Object object = element(id).createExecutableExtension("class");
			// Injection runs only after createExecutableExtension has built the object, so
			// injected fields are empty while its constructor runs.
			ContextInjectionFactory.inject(object, context);
			return object;
		} catch (final CoreException e) {
			throw new IllegalStateException(e);
		}
	}

	private Stream<IConfigurationElement> elements() {
		// The default registry is looked up on each call, so a registry installed as default
		// later, as Example.host does, is the one that gets read.
		return Stream.of(RegistryFactory.getRegistry().getConfigurationElementsFor(registryId));
	}

	private IConfigurationElement element(final String id) {
		// orElseThrow with no argument throws NoSuchElementException for an id that no element has
		// as its uid.
		return elements().filter(e -> id.equals(e.getAttribute("uid"))).findFirst().orElseThrow();
	}
}
