/*
 * Two plain types: one holds an integer kind, the other holds no state.
 */
package app.core

class LambdaGroup(val kind: Int)

class SerialModuleHolder
