package app

/**
 * Holds the instance that a ModuleLambda hands out.
 */
interface ModuleOwner {
    val outer: Any
}
