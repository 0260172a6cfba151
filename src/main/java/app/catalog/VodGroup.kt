package app.catalog

import com.bririro.domain.model.VirtualGroup

/** A group a film can be put in from its dialog (VodDialogSelection's memberships): the user-made groups. */
typealias VodGroup = VirtualGroup
