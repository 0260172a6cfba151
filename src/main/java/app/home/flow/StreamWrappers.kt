package app.home.flow
