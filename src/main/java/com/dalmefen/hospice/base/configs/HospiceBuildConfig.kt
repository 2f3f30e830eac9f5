/*
 * Fixed IBuildConfig answers for one variant: only isBuildTypeForProduction is true, and the dev,
 * Kobiton and manual-update debug flags are all false.
 */
package com.dalmefen.hospice.base.configs

/**
 * Build Config to reflect one build variant.
 */
class HospiceBuildConfig : IBuildConfig {

    override val isBuildTypeForDev: Boolean
        get() = false

    override val isBuildTypeForKobiton: Boolean
        get() = false

    override val isBuildTypeForProduction: Boolean
        get() = true

    override val isManualUpdateDebugMode: Boolean
        get() = false

}
