package com.bririro.domain.repository

/** The search state of the singleton graph. */
class SearchStateRepository
