package app.multiview

/** Which limit sets multiview's stream count: the device, the subscription's connections, or the provider. */
enum class BindingConstraint { DEVICE, SUBSCRIPTION, PROVIDER }
