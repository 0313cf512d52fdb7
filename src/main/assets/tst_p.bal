# A placeholder row of the explore list while it loads.
ph1 Panel - 0 0 89 50 color=#FFD5D8E0
ph2 Panel - 89 0 89 50 color=#FFDDE0E7
ph3 Panel - 178 0 89 50 color=#FFD5D8E0
ph4 Panel - 267 0 89 50 color=#FFDDE0E7
ph5 Panel - 356 0 89 50 color=#FFD5D8E0
