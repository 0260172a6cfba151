package com.bririro.domain.repository

/** The continue-watching binding that the movie and series detail screens take. */
class ContinueRepository
