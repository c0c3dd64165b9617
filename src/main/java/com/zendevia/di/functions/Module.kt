package com.zendevia.di.functions

import com.zendevia.di.common.DiContainer

/** A container loads the module by running it on itself. */
fun module(declarations: DiContainer.() -> Unit) = declarations
