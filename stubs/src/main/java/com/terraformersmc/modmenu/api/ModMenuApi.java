// Stand-in for ModMenu's ModMenuApi; not ModMenu: the "modmenu" entrypoint through which a mod
// offers its config screen (none by default).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}
