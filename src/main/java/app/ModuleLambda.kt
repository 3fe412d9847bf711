package app

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition that hands out the instance held by its owner.
 */
class ModuleLambda(private val owner: ModuleOwner) : (Scope, DefinitionParameters) -> Any {
    /**
     * Returns the owner's current outer value on every call and ignores both parameters.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = owner.outer
    
}
