package app.coroutine.flows

/** The collector ResumeNavCollectionPopUp hands values through: the same forwarding as WrappedCollector. */
typealias PopUpCollector = WrappedCollector
